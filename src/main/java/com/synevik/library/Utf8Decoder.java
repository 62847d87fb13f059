/*
 * Decodes single UTF-8 sequences of two, three or four bytes into UTF-16 chars written at the
 * given position in output. A malformed sequence throws the exception that zzen.c() returns.
 * isMalformed says whether a byte is not a continuation byte, and isAscii flags one-byte
 * sequences.
 */
package com.synevik.library;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzen;

public final class Utf8Decoder {
   public static void decodeFourByte(byte byte0, byte byte1, byte byte2, byte byte3, char[] output, int position) throws zzen {
      // Rejects lead and second bytes whose combined payload falls outside U+10000 to U+10FFFF,
      // and any follow byte that is not a continuation byte.
      if(isMalformed(byte1) || (byte0 << 28) + (byte1 + 112) >> 30 != 0 || isMalformed(byte2) || isMalformed(byte3)) {
         throw zzen.c();
      } else {
         // Takes 3 bits from the lead byte and 6 from each follow byte; for example, F0 9F 98 80
         // gives U+1F600. The surrogate lines then turn that into 0xD83D and 0xDE00, since 55232
         // is 0xD800 minus (0x10000 >> 10).
         int codePoint = (byte0 & 7) << 18 | (byte1 & 63) << 12 | (byte2 & 63) << 6 | byte3 & 63;
         // the code point lies above the BMP, so it is written as a high and a low surrogate
         output[position] = (char)((codePoint >>> 10) + 55232);
         output[position + 1] = (char)((codePoint & 1023) + 56320);
      }
   }

   public static void decodeThreeByte(byte byte0, byte byte1, byte byte2, char[] output, int position) throws zzen {
      if(!isMalformed(byte1)) {
         // E0 followed by a byte below A0 (-96) would be an overlong encoding of a value under
         // U+0800, so it is rejected.
         if(byte0 == -32 && byte1 < -96) {
            throw zzen.c();
         }

         // ED followed by A0 or higher would encode U+D800 to U+DFFF, the surrogate range, so only
         // ED 80 to 9F get through.
         if(byte0 != -19 || byte1 < -96) {
            if(!isMalformed(byte2)) {
               output[position] = (char)((byte0 & 15) << 12 | (byte1 & 63) << 6 | byte2 & 63);
               return;
            }
         }
      }

      throw zzen.c();
   }

   public static void decodeTwoByte(byte byte0, byte byte1, char[] output, int position) throws zzen {
      // Lead bytes below C2 (-62) are either not lead bytes or overlong encodings of ASCII. For
      // example, C3 A9 gives (3<<6)|41 = 0xE9.
      if(byte0 < -62 || isMalformed(byte1)) {
         throw zzen.c();
      }

      output[position] = (char)((byte0 & 31) << 6 | byte1 & 63);
   }

   public static boolean isAscii(byte value) {
      boolean result;
      if(value >= 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   // true when the byte is not a continuation byte (10xxxxxx)
   public static boolean isMalformed(byte value) {
      boolean result;
      // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any value above -65
      // fails.
      if(value > -65) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
