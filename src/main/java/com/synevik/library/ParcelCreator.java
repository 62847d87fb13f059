/*
 * Rebuilds a PayloadInfo from a Parcel in the SafeParcelable field format. It reads the object
 * header to learn where the object ends, then loops over tagged fields, decoding each by its
 * numeric id into a local. All twelve locals then go to the PayloadInfo constructor in id order.
 * Fields absent from the parcel keep their null or false defaults.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the absolute data position where this object's fields stop; the loop must not read
    // past it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ApiResponse2 apiResponse = null;
    MessageInfo messageinfo = null;
    String stringField3 = null;
    String stringField4 = null;
    ArrayList messageList = null;
    ArrayList<String> stringList = null;
    String stringField7 = null;
    Boolean optionalFlag = null;
    SettingsInfo settingsinfo = null;
    AttachmentInfo attachmentinfo = null;
    MetaInfo metaInfo = null;
    // Field 10 is a primitive boolean and defaults to false, whereas field 8 is a Boolean that
    // stays null when absent.
    boolean flag = false;
    while(parcel.dataPosition() < end) {
      // Each header packs the field id together with the field's size, which the typed readers use
      // to consume exactly one field.
      int headerField = SafeParcelReader.readHeader(parcel);
      switch(SafeParcelReader.getFieldId(headerField)) {
        case 1: {
          apiResponse = SafeParcelReader.createParcelable(parcel, headerField, ApiResponse2.CREATOR);
          break;
        }
        case 2: {
          messageinfo = SafeParcelReader.createParcelable(parcel, headerField, MessageInfo.CREATOR);
          break;
        }
        case 3: {
          stringField3 = SafeParcelReader.createString(parcel, headerField);
          break;
        }
        case 4: {
          stringField4 = SafeParcelReader.createString(parcel, headerField);
          break;
        }
        case 5: {
          messageList = SafeParcelReader.createTypedList(parcel, headerField, MessageInfo.CREATOR);
          break;
        }
        case 6: {
          stringList = SafeParcelReader.createStringList(parcel, headerField);
          break;
        }
        case 7: {
          stringField7 = SafeParcelReader.createString(parcel, headerField);
          break;
        }
        case 8: {
          optionalFlag = SafeParcelReader.readBooleanObject(parcel, headerField);
          break;
        }
        case 9: {
          settingsinfo = SafeParcelReader.createParcelable(parcel, headerField, SettingsInfo.CREATOR);
          break;
        }
        case 10: {
          flag = SafeParcelReader.readBoolean(parcel, headerField);
          break;
        }
        case 11: {
          attachmentinfo = SafeParcelReader.createParcelable(parcel, headerField, AttachmentInfo.CREATOR);
          break;
        }
        case 12: {
          metaInfo = SafeParcelReader.createParcelable(parcel, headerField, MetaInfo.CREATOR);
          break;
        }
        // Unknown ids are skipped by their encoded size, so parcels carrying extra fields still
        // decode.
        default: {
          SafeParcelReader.skipUnknownField(parcel, headerField);
        }
      }
    }
    // Throws if reading did not stop exactly at end, rejecting malformed data.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PayloadInfo(apiResponse, messageinfo, stringField3, stringField4, messageList, stringList, stringField7, optionalFlag, settingsinfo, flag, attachmentinfo, metaInfo);
  }

  @Override
  public final Object[] newArray(int i) {
    return new PayloadInfo[i];
  }
}
