/*
 * Builds parcels by hand in an id-and-size field layout, then checks that the two creators read
 * fields by id in any order, skip ids they do not know, and leave absent fields null. field writes
 * one field; object wraps a group of fields in an outer field with ParcelReader.OBJECT_HEADER and
 * rewinds the parcel for reading. A final check sorts scopes with ScopeComparator.
 */
package signin.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import lib.vendor.platform.services.common.internal.safeparcel.ParcelReader;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {

    /** Writes a header word with the size in the next word, then the body, then patches the size. */
    private static void field(Parcel p, int id, Consumer<Parcel> body) {
        // The upper 16 bits are set to 0xFFFF and the id is ORed into the lower 16, so ids must
        // fit in 16 bits.
        p.writeInt(0xFFFF0000 | id);
        int sizeAt = p.dataPosition();
        // A placeholder, overwritten once the body's length is known.
        p.writeInt(0);
        body.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(sizeAt);
        // The size counts bytes after the size word. For example, a body of one writeInt starts at
        // sizeAt+4 and ends at sizeAt+8, giving 8-4 = 4.
        p.writeInt(end - sizeAt - 4);
        // Returns to the end so the next field is appended rather than written over this one.
        p.setDataPosition(end);
    }

    private static Parcel object(Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        field(p, ParcelReader.OBJECT_HEADER, fields);
        // Rewinds so that createFromParcel starts at the outer header.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void accountAndOptionsComeBackWithTheirFields() {
        List<Scope> scopes = Arrays.asList(new Scope("profile"), new Scope("email"));
        Parcel account = object(p -> {
            field(p, 4, q -> q.writeString("a@b.example"));
            // Id 99 is no field of the account, yet later fields are still read, so an unknown
            // field must be skipped using its size.
            field(p, 99, q -> q.writeLong(7L));
            // The version arrives after other fields, so fields can be read in any order.
            field(p, 1, q -> q.writeInt(3));
            field(p, 6, q -> Uri.parse("content://photo/1").writeToParcel(q, 0));
            field(p, 8, q -> q.writeLong(1234L));
            field(p, 10, q -> q.writeTypedList(scopes));
        });
        GoogleSignInAccount a = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(account);
        assertEquals(3, a.versionCode);
        assertEquals("a@b.example", a.email);
        assertEquals(Uri.parse("content://photo/1"), a.photoUrl);
        assertEquals(1234L, a.expirationTimeSecs);
        assertEquals("email", a.grantedScopes.get(1).getScopeUri());
        // No field with the id was written, so it stays null.
        assertNull(a.id);

        Parcel options = object(p -> {
            field(p, 3, q -> new Account("a@b.example", "com.google").writeToParcel(q, 0));
            field(p, 5, q -> q.writeInt(1));
            // Another unknown id with a string body, skipped like 99 above.
            field(p, 42, q -> q.writeString("unknown"));
            field(p, 8, q -> q.writeString("b.example"));
        });
        GoogleSignInOptions o = (GoogleSignInOptions) new GoogleSignInOptionsCreator().createFromParcel(options);
        assertEquals("a@b.example", o.account.name);
        assertTrue(o.serverAuthCodeRequested);
        assertEquals("b.example", o.hostedDomain);
        // Scopes were never written, and they come back null.
        assertNull(o.scopes);

        List<Scope> sorted = new ArrayList<>(scopes);
        // The sort puts "email" before "profile".
        sorted.sort(new ScopeComparator());
        assertEquals("email", sorted.get(0).getScopeUri());
    }
}
