package com.selvitia.toolyt.activities;

import android.content.Intent;

import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void signInOpensHome() {
        Intent next = SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
