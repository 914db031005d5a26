// Stand-in for Gson's short name com.a.a.r (com.google.gson.JsonSyntaxException); Gson's own is final, so this one extends its parent JsonParseException.
package com.a.a;

import com.google.gson.JsonParseException;

public class r extends JsonParseException {
    public r(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
