/*
 * Tests RetrofitHelper against the local test server that TestSupport starts: it registers a fresh
 * account, signs in by email and reads the user back. The detail call is made twice, first before
 * the login response is saved in LocalDataManager and then after. Only the second call succeeds,
 * so the call depends on the stored session, not only on the user id it is given.
 */
package com.valnonex.android.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnonex.android.TestSupport;
import com.valnonex.android.data.local.LocalDataManager;
import com.valnonex.android.data.remote.common.ServerResponse;
import com.valnonex.android.data.remote.request.EmailLoginRequest;
import com.valnonex.android.data.remote.request.RegisterRequest;
import com.valnonex.android.data.remote.response.LoginResponse;
import com.valnonex.android.data.remote.response.UserResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.valnonex.android.AppTestRunner;

@RunWith(AppTestRunner.class)
public class RetrofitHelperTest {

    @Test
    public void registersSignsInAndReadsTheUserBack() {
        RetrofitHelper helper = TestSupport.retrofitHelper();
        // The server is started once for the whole test JVM, so the nanoTime suffix gives each run
        // its own account.
        String email = "helper-" + System.nanoTime() + "@example.com";

        ServerResponse<UserResponse> registered =
                helper.registerAccount(new RegisterRequest(email, "Ada", "Lovelace", "password1")).blockingFirst();
        assertTrue(registered.isSuccess());

        ServerResponse<LoginResponse> login =
                helper.loginWithEmail(new EmailLoginRequest(email, "password1", null, "local")).blockingFirst();
        assertTrue(login.isSuccess());
        String userId = login.getData().getUser().getId();

        // No session has been saved yet, so the same call for a real user id must not succeed.
        ServerResponse<UserResponse> refused = helper.getUserDetail(userId).blockingFirst();
        assertFalse(refused.isSuccess());

        // Saving the login response is what lets the repeated call below return the user's data.
        LocalDataManager.INSTANCE.saveLoginResponse(login.getData());
        UserResponse user = helper.getUserDetail(userId).blockingFirst().getData();
        assertEquals(email, user.getEmail());
        assertEquals("Ada", user.getFirstName());
    }
}
