/*
 * A dialog click listener whose action is chosen by the $r8$classId given at construction; only id
 * 0 acts, and any other id ignores the click.
 */
package login;

import android.content.DialogInterface;

public final class ExitAppListener implements DialogInterface.OnClickListener {
    public final int $r8$classId;

    public ExitAppListener(int classId) {
        this.$r8$classId = classId;
    }

    // Case 0 is the close-application button: the process ends with status 0.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.$r8$classId) {
            case 0:
                System.exit(0);
                return;
            default:
                return;
        }
    }
}
