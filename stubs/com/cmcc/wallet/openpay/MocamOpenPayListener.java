// Stand-in for the China Mobile (CMCC) open pay SDK (com.cmcc.wallet.openpay, not served): the
// payment answer, respCode 0 paid, -1 cancelled by the user.
package com.cmcc.wallet.openpay;

public interface MocamOpenPayListener {

    void onMocamPayResponse(int respCode, String httpsStatus, String respJsonString);
}
