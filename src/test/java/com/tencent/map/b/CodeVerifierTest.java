/*
 * Checks that CodeVerifier.verify rejects codes that are too short, keys it does not accept, and
 * codes whose check characters do not match.
 */
package com.tencent.map.b;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class CodeVerifierTest {

    private final CodeVerifier verifier = CodeVerifier.getInstance();

    /** 前两个字符对上 key 的 checksum，其余字符任意取自字母表 */
    private static String codeFor(String key, String rest) {
        int sum = CodeVerifier.checksum(null, key);
        // Shift binds tighter than &, so the second character uses bits 5–9: a checksum of 37
        // picks index 5, then index 1.
        return "" + i.a.charAt(sum & 0x1F) + i.a.charAt(sum >> 5 & 0x1F) + rest;
    }

    @Test
    public void refusesShortCodesBadKeysAndWrongCheckCharacters() {
        String rest = "ABCDEFGHJKMNPQRSTVWXYZ0123456";
        // 少于 29 个字符
        assertFalse(verifier.verify("key1", codeFor("key1", "ABC")));
        // key 含非法字符，或 key 的 checksum 与 code 开头不符
        assertFalse(verifier.verify("key-1", codeFor("key-1", rest)));
        assertFalse(verifier.verify("key2", codeFor("key1", rest)));
        // 开头两个字符对上 key，只因第 27、28 个字符与校验值不符而被拒
        String code = codeFor("key1", rest);
        assertFalse(verifier.verify("key1", code));
    }
}
