package com.tencent.map.b;

/**
 * CodeVerifier 的 key 检查：code 的前两个字符须是 key 的 checksum 第 0–4 位和第 5–9 位对应的字母。
 */
final class CodeVerifier$1
{
  private final CodeVerifier verifier;

  CodeVerifier$1(CodeVerifier verifier, byte unused)
  {
      this.verifier = verifier;
  }

  final boolean a(String key, String code)
  {
      int sum = CodeVerifier.checksum(verifier, key);
      // Only the low 10 bits of the sum matter. charAt throws if code has fewer than two
      // characters.
      return code.charAt(0) == i.a.charAt(sum & 0x1F) && code.charAt(1) == i.a.charAt(sum >> 5 & 0x1F);
  }
}
