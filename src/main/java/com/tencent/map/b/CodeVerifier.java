/*
 * Gives a lazily created single instance that checks a code against a key. After three preliminary
 * checks pass, it runs a table-driven checksum over the code's first 27 characters and compares it
 * with characters 27 and 28.
 */
package com.tencent.map.b;

public final class CodeVerifier
{
  private static CodeVerifier instance = null;

  private CodeVerifier()
  {
  }

  // Sums the per-character values of the string and mixes them with its length
  static int checksum(CodeVerifier verifier, String value)
  {
      int length = value.length();
      int sum = 0;
      for (int idx = 0; idx < length; idx++) {
          sum += i.a(value.charAt(idx));
      }
      // Since + binds tighter than ^, this is ((length << 7) + length) ^ sum, e.g. length 2 gives
      // 258 ^ sum.
      return (length << 7) + length ^ sum;
  }

  public static synchronized CodeVerifier getInstance()
  {
      if (instance == null) {
          instance = new CodeVerifier();
      }

      return instance;
  }

  public final boolean verify(String key, String code)
  {
      boolean verify = false;
      if (i.a(key) && i.b(code) && new CodeVerifier$1(this, (byte) 0).a(key, code))
      {
          // Table-driven checksum over the first 27 characters, compared with characters 27 and 28
          int crc = 0;
          for (int idx = 0; idx < 27; idx++)
          {
              crc = i.b[(crc ^ i.a(code.charAt(idx))) & 0xFF] ^ crc >> 8 & 0xFF;
          }
          // The low five bits of crc select the expected character 27 and the next five bits
          // select character 28, so code needs at least 29 characters.
          if ((code.charAt(27) == i.a.charAt(crc & 0x1F)) && (code.charAt(28) == i.a.charAt(crc >> 5 & 0x1F))) {
              verify = true;
          }
      }
      return verify;
  }
}
