/*
 * Drives the generated API classes against a StubServer started before and stopped after every
 * test. The API objects take no arguments, so these tests also check that the default
 * configuration reaches the stub. server.requests() lists each request line in arrival order,
 * which lets a test check what went over the wire or that nothing did. The cases cover SMS
 * registration then login, an error body becoming an ApiException, offset paging of notices,
 * rejection of a missing parameter, and the path a call is sent to.
 */
package io.swagger.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.swagger.client.api.CarApi;
import io.swagger.client.api.SmsApi;
import io.swagger.client.api.SysApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.LoginModel;
import io.swagger.client.model.NoticeModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Users;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private static final String PHONE = "13912345678";
    private static final String MD5 = "25d55ad283aa400af464c76d713c07ad";

    private StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopStub() {
        // Each test starts its own server, so stopping it here keeps exactly one running per test.
        server.stop();
    }

    @Test
    public void registersWithSmsCodeThenLogsIn() throws Exception {
        CommonModel sent = new SmsApi().sendMsg(PHONE, 1, "");
        assertEquals(0, sent.getCode().intValue());
        // Reads the code the stub issued for this phone and the register purpose straight from its
        // state, standing in for the SMS text.
        Integer code = server.users.smsCode(PHONE, Users.SMS_REGISTER);

        LoginModel registered = new UsersApi().userRegister(PHONE, MD5, code, "push", "device-1");
        LoginModel loggedIn = new UsersApi().userLogin(PHONE, MD5, 0, "", "push", "device-1");

        assertEquals(PHONE, loggedIn.getUser().getPhoneno());
        // Equal uno values show that login found the account registration created.
        assertEquals(registered.getUser().getUno(), loggedIn.getUser().getUno());
        // Index 0 is the first request, so the SMS send must have reached the stub before the
        // other calls.
        assertTrue(server.requests().get(0).startsWith("POST /api/users/sendsmscode"));
    }

    @Test
    public void errorBodyArrivesAsApiExceptionWithItsCode() throws Exception {
        try {
            // The stub answers this login with an error body; both its code and its message must
            // surface on the exception.
            new UsersApi().userLogin("13800000000", MD5, 0, "", "push", "device-1");
            fail();
        } catch (ApiException e) {
            assertEquals(StubServer.WRONG_PASSWORD, e.getCode());
            assertEquals("wrong password", e.getMessage());
        }
    }

    @Test
    public void noticeListPagesByOffsetAndEndsWithNoMoreData() throws Exception {
        // Pages by (offset, size): offset 0 and size 2 must start with id 3 and hold two items,
        // and offset 2 must hold only id 1. Offset 3 then lies past all three notices and must
        // fail with code 1003 rather than return an empty list.
        List<NoticeModel> first = new SysApi().listNotices(0, 2, null);
        List<NoticeModel> second = new SysApi().getNoticeList(2, 2, null);

        assertEquals(3, first.get(0).getId().intValue());
        assertEquals(2, first.size());
        assertEquals(1, second.size());
        assertEquals(1, second.get(0).getId().intValue());
        try {
            new SysApi().listNotices(3, 2, null);
            fail();
        } catch (ApiException e) {
            assertEquals(1003, e.getCode());
        }
    }

    @Test
    public void missingRequiredParameterIsRejectedBeforeAnyRequest() {
        try {
            // A null phone must throw an ApiException with code 400, and the empty request list
            // afterwards shows the check happened before anything was sent.
            new UsersApi().userLogin(null, MD5, 0, "", "push", "device-1");
            fail();
        } catch (ApiException e) {
            assertEquals(400, e.getCode());
        }
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void addressNamedInTheCodeGoesToTheConfiguredServer() {
        try {
            new CarApi().getCars("wh", "851202");
        } catch (ApiException ignored) {
            // whether the stub serves this endpoint yet is not the point here
        }
        // The path is checked as received by the stub, so a path written into CarApi still goes to
        // the configured host and port.
        assertEquals("POST /csTravel/car/queryCar", server.requests().get(0));
    }
}
