// Stand-in for Gson's short name com.a.a.k (com.google.gson.JsonIOException); Gson's own is final, so this one extends its parent JsonParseException.
package com.a.a;

import com.google.gson.JsonParseException;

public class k extends JsonParseException {
    public k(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
