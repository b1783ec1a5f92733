/*
 * Rebuilds a GoogleSignInAccount from a Parcel. It reads one field record at a time until the read
 * position reaches the bound taken at the start, and stores each recognised field id in its own
 * local. It then passes all twelve locals to the GoogleSignInAccount constructor in id order, 1 to
 * 12. A field that is absent from the parcel keeps its default: null, or 0 for the int and the
 * long.
 */
package app.auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import ue.b_2;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop below stops once parcel.dataPosition() reaches this value.
        int end = b_2.l(parcel);
        int i = 0;
        String string = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        Uri uri = null;
        String string5 = null;
        String string6 = null;
        ArrayList typedArrayList = null;
        String string7 = null;
        String string8 = null;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Each record starts with an int header, and casting it to char keeps only the low 16
            // bits as the field id, so labels such as '\b', '\t', '\n' and '\f' are simply ids 8,
            // 9, 10 and 12.
            switch ((char) header) {
                case 1:
                    i = b_2.h(parcel, header);
                    break;
                case 2:
                    string = b_2.c(parcel, header);
                    break;
                case 3:
                    string2 = b_2.c(parcel, header);
                    break;
                case 4:
                    string3 = b_2.c(parcel, header);
                    break;
                case 5:
                    string4 = b_2.c(parcel, header);
                    break;
                case 6:
                    uri = (Uri) b_2.b(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    string5 = b_2.c(parcel, header);
                    break;
                case '\b':
                    longValue = b_2.i(parcel, header);
                    break;
                case '\t':
                    string6 = b_2.c(parcel, header);
                    break;
                case '\n':
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    int size = b_2.j(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    // A zero size leaves the list null rather than empty. Otherwise the position
                    // is reset to the field's start plus its size, so the next header is read
                    // exactly at the field's end; for example, size 40 read at position 100
                    // resumes at 140.
                    if (size != 0) {
                        typedArrayList = parcel.createTypedArrayList(creator);
                        parcel.setDataPosition(dataPosition + size);
                    } else {
                        typedArrayList = null;
                    }
                    break;
                case 11:
                    string7 = b_2.c(parcel, header);
                    break;
                case '\f':
                    string8 = b_2.c(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 12 take this branch instead of filling a constructor
                    // argument.
                    b_2.k(parcel, header);
                    break;
            }
        }
        b_2.e(parcel, end);
        return new GoogleSignInAccount(i, string, string2, string3, string4, uri, string5, longValue, string6, typedArrayList, string7, string8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
