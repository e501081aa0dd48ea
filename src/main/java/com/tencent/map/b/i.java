/*
 * Static helpers for CodeVerifier. The lookup table b is filled once when the class loads, and the
 * other members are pure checks over the alphabet a.
 */
package com.tencent.map.b;

/**
 * CodeVerifier 的辅助类：字符取值、key 与 code 的格式检查、校验表 b 和 32 个字符的字母表 a。
 */
final class i
{
  /** 校验字符所用的字母表，code 的每个字符都取自这里 */
  static final String a = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";

  /** 表驱动校验用的 256 项表（多项式 0xA001） */
  static final int[] b = new int[256];

  static
  {
      for (int n = 0; n < 256; n++) {
          int c = n;
          for (int k = 0; k < 8; k++) {
              // Each of the eight steps shifts right one bit and XORs in 0xA001 when the dropped
              // bit was 1; b[0] stays 0.
              c = (c & 1) != 0 ? (c >>> 1) ^ 0xA001 : c >>> 1;
          }
          b[n] = c;
      }
  }

  private i()
  {
  }

  /** 字符的取值：字母表中的位置，不在字母表中的字符取其编码 */
  static int a(char c)
  {
      int idx = a.indexOf(Character.toUpperCase(c));
      // Input is upper-cased first, so 'b' gives 11; letters left out of the alphabet, such as
      // 'I', fall back to their char code, 73.
      return idx >= 0 ? idx : c;
  }

  /** key 须非空且只由字母和数字组成 */
  static boolean a(String key)
  {
      if (key == null || key.length() == 0) {
          return false;
      }
      for (int idx = 0; idx < key.length(); idx++) {
          if (!Character.isLetterOrDigit(key.charAt(idx))) {
              return false;
          }
      }
      return true;
  }

  /** code 至少 29 个字符，且每个字符都在字母表中 */
  static boolean b(String code)
  {
      if (code == null || code.length() < 29) {
          return false;
      }
      for (int idx = 0; idx < code.length(); idx++) {
          // Unlike a(char), this check is case-sensitive, so any lowercase letter fails.
          if (a.indexOf(code.charAt(idx)) < 0) {
              return false;
          }
      }
      return true;
  }
}
