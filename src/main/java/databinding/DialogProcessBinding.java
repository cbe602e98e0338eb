// Hand-written view binding of its layout.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import smart.addons.toolbox.R;

/**
 * Views of dialog_process, typed as plain View, so callers cast each one to the widget they need.
 */
public final class DialogProcessBinding {
    public final View rootView;
    public final View textTitle;
    public final View textMessage;
    public final View buttonOk;
    public final View buttonCancel;
    public final View chipGroup;

    /**
     * Only inflate builds one from the layout; the constructor takes views that were already
     * found.
     */
    public DialogProcessBinding(View rootView, View textTitle, View textMessage, View buttonOk, View buttonCancel, View chipGroup) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
        this.buttonOk = buttonOk;
        this.buttonCancel = buttonCancel;
        this.chipGroup = chipGroup;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one; each child is found
     * by id and is null when the layout lacks that id.
     */
    public static DialogProcessBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_process, null, false);
        return new DialogProcessBinding(view, view.findViewById(R.id.text_title),
                view.findViewById(R.id.text_message),
                view.findViewById(R.id.button_ok),
                view.findViewById(R.id.button_cancel),
                view.findViewById(R.id.chip_group));
    }
}
