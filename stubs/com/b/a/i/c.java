// Stand-in for OkGo 2's GetRequest (short name com.b.a.i.c): a GET whose params go into the query.
package com.b.a.i;

public class c extends b_2<c> {
    public c(String url) {
        super("GET", url);
    }
}
