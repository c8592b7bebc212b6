/*
 * Checks how ErrorMessages turns an ApiException into text. A known code gives its own text, an
 * unknown code gives the server's message, and null or a plain ApiException gives the
 * network-error text.
 */
package com.alronor.csewallet.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.swagger.client.ApiException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    @Test
    public void knownCodeGivesItsTextOtherErrorsTheServerText() {
        // The server text is ignored here because WITHDRAW_AUDITING's code is known.
        ApiException auditing = new ApiException(ErrorMessages.WITHDRAW_AUDITING.getCode(), "server text");
        assertEquals("提现审核中", ErrorMessages.getMessage(auditing));
        assertEquals("账号不存在", ErrorMessages.getErrorMessage(new ApiException(1008, "账号不存在")));
    }

    @Test
    public void aResultThatIsNoServerErrorIsANetworkError() {
        assertEquals("网络异常", ErrorMessages.getMessage(null));
        assertEquals("网络异常", ErrorMessages.getMessage(new ApiException()));
    }
}
