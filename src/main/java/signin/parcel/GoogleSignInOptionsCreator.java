/*
 * Rebuilds GoogleSignInOptions from a safe-parcel Parcel, the same way the account creator does.
 * It reads the object's end position, then reads each field header and switches on the id, 1 to
 * 10, to fill scopes, the account, three boolean flags, strings and extension parcelables. Unknown
 * ids are skipped by size. Absent fields stay null or false, and versionCode stays 0. A final end
 * check comes before construction.
 */
package signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import lib.vendor.platform.services.common.internal.safeparcel.ParcelReader;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String logSessionId = null;
    String hostedDomain = null;
    ArrayList scopes = null;
    String serverClientId = null;
    boolean forceCodeForRefreshToken = false;
    Account account =null;
    boolean idTokenRequested = false;

    int versionCode = 0;
    boolean serverAuthCodeRequested = false;


    // The header must be read first; it moves past the object header and yields the absolute end
    // position that the loop stops at.
    int end = ParcelReader.readObjectHeader(parcel);

    ArrayList extensions = null;
    int header = 0;
    while (parcel.dataPosition() < end) {
      switch (ParcelReader.getFieldId(header = ParcelReader.readFieldHeader(parcel))) {
        case 1: {
          versionCode =  ParcelReader.readInt(parcel, header);
          break;
        }
        case 2: {
          // Field 2 is a typed list of Scope. If the field is absent, scopes stays null rather
          // than an empty list.
          scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
          break;
        }
        case 3: {
          account = ParcelReader.<Account>readParcelable(parcel, header, Account.CREATOR);
          break;
        }
        case 4: {
          idTokenRequested = ParcelReader.readBoolean(parcel, header);
          break;
        }
        case 5: {
          serverAuthCodeRequested = ParcelReader.readBoolean(parcel, header);
          break;
        }
        case 6: {
          forceCodeForRefreshToken = ParcelReader.readBoolean(parcel, header);
          break;
        }
        case 7: {
          serverClientId = ParcelReader.readString(parcel, header);
          break;
        }
        case 8: {
          hostedDomain = ParcelReader.readString(parcel, header);
          break;
        }
        case 9: {
          // Extensions are read as a typed list with the extension type's own CREATOR.
          extensions = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
          break;
        }
        case 10: {
          logSessionId = ParcelReader.readString(parcel, header);
          break;
        }
        // Unknown ids are stepped over using the size in their header, so the fields after them
        // still line up.
        default: {
          ParcelReader.skipField(parcel, header);
          break;
        }
      }
    }
    // If the last field ended anywhere other than end, this reports the parcel as malformed before
    // any object is built.
    ParcelReader.ensureAtEnd(parcel, end);
    // The arguments follow field ids 1 to 10 in order.
    return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
  }

  @Override
  public final Object[] newArray(int size) {
    // Gives the Parcelable machinery an array of the right element type.
    return new GoogleSignInOptions[size];
  }
}
