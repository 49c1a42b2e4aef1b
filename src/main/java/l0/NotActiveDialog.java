package l0;

import android.content.Context;

import app.ui2.AlertDialog;

import com.evrenia.unlockmilink.R;

/**
 * Tells that the framework has not activated the module; its one button closes it.
 */
public final class NotActiveDialog extends AlertDialog {
    public NotActiveDialog(Context context) {
        super(context);
        setTitle(R.string.module_not_active);
        setRButton(context.getText(R.string.close), view -> dismiss());
    }
}
