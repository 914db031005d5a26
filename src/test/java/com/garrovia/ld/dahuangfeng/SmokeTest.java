package com.garrovia.ld.dahuangfeng;

import com.garrovia.ld.dahuangfeng.util.Navigator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SmokeTest extends AppTest {
    @Test
    public void loggedIn() throws Exception {
        String phone = AppTest.login();
        assertEquals(phone, Navigator.getUser().getLogin());
    }
}
