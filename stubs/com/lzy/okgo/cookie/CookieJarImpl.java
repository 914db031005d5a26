// Stand-in for OkGo 2's CookieJarImpl and its cookie store (kept in memory), reached as OkGo.getInstance().getCookieJar().
package com.lzy.okgo.cookie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {

    private final CookieStore store = new CookieStore();

    public CookieStore getCookieStore() {
        return store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.save(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.getCookie(url);
    }

    public static class CookieStore {

        /**
         * One in-memory list for all hosts, lost when the process ends; OkGo's CookieJarImpl uses
         * whatever CookieStore it is given instead.
         */
        private final List<Cookie> cookies = new ArrayList<>();

        /** A cookie replaces the one of the same name, domain and path; an expired one only removes it. */
        synchronized void save(List<Cookie> received) {
            for (Cookie cookie : received) {
                cookies.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()));
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }

        public synchronized List<Cookie> getCookie(HttpUrl url) {
            List<Cookie> found = new ArrayList<>();
            for (Cookie cookie : cookies) {
                if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                    found.add(cookie);
                }
            }
            return found;
        }

        public synchronized boolean removeCookie(HttpUrl url) {
            return cookies.removeIf(cookie -> cookie.matches(url));
        }
    }
}
