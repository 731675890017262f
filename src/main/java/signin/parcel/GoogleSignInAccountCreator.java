/*
 * Rebuilds a GoogleSignInAccount from a Parcel in the safe-parcel layout. The object header gives
 * the position where this object's data ends. The loop then reads one field header at a time and
 * dispatches on its field id, 1 to 12, to read the matching value. Ids it does not know are
 * skipped, and fields that are absent keep their defaults of null or 0. After the loop, the
 * position is checked against the end and the account is built.
 */
package signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import lib.vendor.platform.services.common.internal.safeparcel.ParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is an absolute parcel position, not a length, which is why the loop compares it with
    // dataPosition.
    int end = ParcelReader.readObjectHeader(parcel);
    int header;
    long expirationTimeSecs = 0;
    ArrayList grantedScopes = null;
    String familyName = null;
    String givenName = null;
    String obfuscatedIdentifier = null;
    String serverAuthCode = null;
    String displayName = null;
    String email = null;
    String idToken = null;
    String id = null;
    Uri photoUrl = null;

    header = 0;

    int versionCode = 0;
    while (parcel.dataPosition() < end) {
      // The header holds both the field id and the field's size; each read call uses it to consume
      // exactly that field.
      switch (ParcelReader.getFieldId(header = ParcelReader.readFieldHeader(parcel))) {
        case 1: {
          versionCode = ParcelReader.readInt(parcel, header);
          break;
        }
        case 2: {
          id = ParcelReader.readString(parcel, header);
          break;
        }
        case 3: {
          idToken = ParcelReader.readString(parcel, header);
          break;
        }
        case 4: {
          email = ParcelReader.readString(parcel, header);
          break;
        }
        case 5: {
          displayName = ParcelReader.readString(parcel, header);
          break;
        }
        case 6: {
          photoUrl = ParcelReader.<Uri>readParcelable(parcel, header, Uri.CREATOR);
          break;
        }
        case 7: {
          serverAuthCode = ParcelReader.readString(parcel, header);
          break;
        }
        case 8: {
          expirationTimeSecs = ParcelReader.readLong(parcel, header);
          break;
        }
        case 9: {
          obfuscatedIdentifier = ParcelReader.readString(parcel, header);
          break;
        }
        case 10: {
          grantedScopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
          break;
        }
        case 11: {
          givenName = ParcelReader.readString(parcel, header);
          break;
        }
        case 12: {
          familyName = ParcelReader.readString(parcel, header);
          break;
        }
        // Skipping by the header's size lets a parcel with extra or newer field ids still be read.
        default: {
          ParcelReader.skipField(parcel, header);
          break;
        }
      }
    }
    // This checks that reading stopped exactly at end, so an overrun or a malformed field is
    // reported rather than ignored.
    ParcelReader.ensureAtEnd(parcel, end);
    // The arguments follow field ids 1 to 12 in order.
    return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a typed array of nulls that the Parcelable machinery fills in.
    return new GoogleSignInAccount[size];
  }
}
