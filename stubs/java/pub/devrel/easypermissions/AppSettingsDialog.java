/* Stand-in for the runtime permission helper's AppSettingsDialog: explains why permissions are needed
 * and offers to open this app's page in the system settings. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    private static final int SETTINGS_REQ_CODE = 16061;

    private final Activity activity;
    private final Fragment fragment;
    private final String rationale;

    private AppSettingsDialog(Activity activity, Fragment fragment, String rationale) {
        this.activity = activity;
        this.fragment = fragment;
        this.rationale = rationale;
    }

    /**
     * The library shows this dialog from a holder activity that it starts for result with the
     * settings request code, so the host's onActivityResult receives 16061 after either button.
     * This stub shows the dialog directly, and Cancel returns nothing to the host.
     */
    public void show() {
        final Context context = fragment != null ? fragment.getActivity() : activity;
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Permissions required")
                .setMessage(rationale != null ? rationale
                        : "This app needs the permissions it asked for. They can be granted in the app settings.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, SETTINGS_REQ_CODE);
                        } else {
                            activity.startActivityForResult(intent, SETTINGS_REQ_CODE);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private final Context context;
        private String rationale;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
            this.fragment = null;
            this.context = activity;
        }

        public Builder(@NonNull Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
            this.context = fragment.getContext();
        }

        public Builder setRationale(@StringRes int rationale) {
            this.rationale = context != null ? context.getString(rationale) : null;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, fragment, rationale);
        }
    }
}
