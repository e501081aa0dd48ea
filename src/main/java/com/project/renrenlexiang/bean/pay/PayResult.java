/*
 * Splits the payment SDK's result on ';' and keeps the text between the braces of resultStatus.
 * Null input leaves "".
 */
package com.project.renrenlexiang.bean.pay;

/**
 * 支付宝 SDK 的结果串 "resultStatus={9000};memo={...};result={...}"，取出 resultStatus（没有时为 ""）
 */
public class PayResult {

    private String resultStatus = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // For example, "resultStatus={42}" gives "42": the 14-character prefix and the
                // closing brace are cut off. A later matching part overwrites an earlier one.
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
