/*
 * Builds an alert dialog on a custom layout. Callers chain setters that store a title, message,
 * secondary message, icon, message color and two button labels with listeners; create then
 * inflates the layout, fills or hides each view from that state, and passes it to the AlertDialog
 * the parent builder makes. The builder listens to both buttons itself: a tap dismisses the
 * dialog, then runs the caller's listener for that button. Setter values are read only inside
 * create, so later changes do not reach a dialog already built.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;

public final class CustomAlertDialog extends AlertDialog.Builder implements View.OnClickListener {
    /**
     * The dialog from the latest create call; onClick dismisses this one.
     */
    private AlertDialog dialog;
    private Button negativeButton;
    private View.OnClickListener negativeListener;
    private Button positiveButton;
    private View.OnClickListener positiveListener;
    /**
     * 0 means unset and leaves the layout's text color; create applies any other value as a color
     * int.
     */
    private int messageColor;

    /**
     * 0 and -1 both mean no icon, and create then hides the image view.
     */
    public CustomAlertDialog setIconResId(int i) {
        this.iconResId = i;
        return this;
    }

    /**
     * When non-null, create shows this instead of the plain message.
     */
    private SpannableStringBuilder messageSpanned;
    private ImageView iconView;
    private int iconResId;
    /**
     * When non-null, create shows this instead of the plain title.
     */
    private SpannableStringBuilder titleSpanned;
    private TextView messageView;
    /**
     * Starts empty; create shows the secondary view only for non-empty text and otherwise leaves
     * its layout visibility.
     */
    private String secondaryMessage = "";
    private TextView secondaryMessageView;
    private View separator;
    private TextView titleView;

    /**
     * Starts empty, so without setMessage the message view is hidden.
     */
    private String message = "";

    private String title;

    private String positiveButtonText;

    private String negativeButtonText;

    private Context context;

    public CustomAlertDialog(Context context) {
        // Every dialog from this builder uses the StyleIds.CustomDialog theme.
        super(context, StyleIds.CustomDialog);
        this.context = context;
    }

    public final CustomAlertDialog setMessage(String str) {
        this.message = str;
        return this;
    }

    /**
     * A null or empty label hides this button in create; the listener runs after the dialog is
     * dismissed.
     */
    public final CustomAlertDialog setNegativeButton(String str, View.OnClickListener onClickListener) {
        this.negativeButtonText = str;
        this.negativeListener = onClickListener;
        return this;
    }

    public final CustomAlertDialog setMessageColor(int i) {
        this.messageColor = i;
        return this;
    }

    public final CustomAlertDialog setSecondaryMessage(String str) {
        this.secondaryMessage = str;
        return this;
    }

    public final CustomAlertDialog setPositiveButton(String str, View.OnClickListener onClickListener) {
        this.positiveButtonText = str;
        this.positiveListener = onClickListener;
        return this;
    }

    /**
     * Overloads the parent's CharSequence setTitle rather than overriding it, so only a String
     * argument is stored for the custom title view; setMessage works the same way.
     */
    public final CustomAlertDialog setTitle(String str) {
        this.title = str;
        return this;
    }

    @Override
    public AlertDialog create() {
        // Each create inflates a fresh view tree with no parent, and the view fields are repointed
        // to it.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.customalertdialog, null, false);
        this.negativeButton = (Button) inflate.findViewById(ViewIds.btnNegativeButton);
        this.positiveButton = (Button) inflate.findViewById(ViewIds.btnPositiveButton);
        this.separator = inflate.findViewById(ViewIds.seperatorContainer);
        this.messageView = (TextView) inflate.findViewById(ViewIds.tvMessage);
        this.secondaryMessageView = (TextView) inflate.findViewById(ViewIds.tvMessage1);
        this.titleView = (TextView) inflate.findViewById(ViewIds.tvTitle);
        this.iconView = (ImageView) inflate.findViewById(ViewIds.ivDialogIcon);
        int i = this.iconResId;
        // 0 and -1 hide the icon (8 is View.GONE); any other id is loaded and shown (0 is
        // View.VISIBLE).
        if (i == 0 || i == -1) {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
        } else {
            ImageView imageView2 = this.iconView;
            if (imageView2 != null) {
                imageView2.setImageResource(i);
            }
            ImageView imageView3 = this.iconView;
            if (imageView3 != null) {
                imageView3.setVisibility(0);
            }
        }
        Button button = this.positiveButton;
        if (button != null) {
            button.setText(this.positiveButtonText);
        }
        Button button2 = this.positiveButton;
        if (button2 != null) {
            // Both buttons send clicks to this builder; onClick tells them apart by view id.
            button2.setOnClickListener(this);
        }
        Button button3 = this.negativeButton;
        if (button3 != null) {
            button3.setText(this.negativeButtonText);
        }
        Button button4 = this.negativeButton;
        if (button4 != null) {
            button4.setOnClickListener(this);
        }
        // A spanned title wins; otherwise a non-empty plain title is shown, and null or empty
        // hides the view.
        if (this.titleSpanned == null) {
            CharSequence charSequence = this.title;
            if (charSequence != null && charSequence.length() > 0) {
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(this.title);
                }
                TextView textView2 = this.titleView;
                if (textView2 != null) {
                    textView2.setVisibility(0);
                }
            } else {
                TextView textView3 = this.titleView;
                if (textView3 != null) {
                    textView3.setVisibility(8);
                }
            }
        } else {
            TextView textView4 = this.titleView;
            if (textView4 != null) {
                textView4.setText(this.titleSpanned);
            }
            TextView textView5 = this.titleView;
            if (textView5 != null) {
                textView5.setVisibility(0);
            }
        }
        // Same rule as the title: with messageSpanned null, setMessage("") or setMessage(null)
        // hides the message view.
        if (this.messageSpanned == null) {
            CharSequence charSequence2 = this.message;
            if (charSequence2 != null && charSequence2.length() > 0) {
                TextView textView6 = this.messageView;
                if (textView6 != null) {
                    textView6.setText(this.message);
                }
                TextView textView7 = this.messageView;
                if (textView7 != null) {
                    textView7.setVisibility(0);
                }
            } else {
                TextView textView8 = this.messageView;
                if (textView8 != null) {
                    textView8.setVisibility(8);
                }
            }
        } else {
            TextView textView9 = this.messageView;
            if (textView9 != null) {
                textView9.setText(this.messageSpanned);
            }
            TextView textView10 = this.messageView;
            if (textView10 != null) {
                textView10.setVisibility(0);
            }
        }
        // A color of 0, which would be transparent, counts as unset and is skipped.
        if (this.messageColor != 0) {
            TextView textView11 = this.messageView;
            if (textView11 != null) {
                textView11.setTextColor(this.messageColor);
            }
        }
        // Null or empty text leaves the secondary view at its layout's default visibility rather
        // than hiding it.
        CharSequence charSequence3 = this.secondaryMessage;
        if (charSequence3 != null) {
            if (charSequence3.length() > 0) {
                TextView textView12 = this.secondaryMessageView;
                if (textView12 != null) {
                    textView12.setText(this.secondaryMessage);
                }
                TextView textView13 = this.secondaryMessageView;
                if (textView13 != null) {
                    textView13.setVisibility(0);
                }
            }
        }
        // The separator is only shown when both buttons have text
        CharSequence charSequence4 = this.negativeButtonText;
        CharSequence charSequence5 = this.positiveButtonText;
        // The separator is only hidden here, never made visible, so with both labels present it
        // keeps the layout's default.
        if (charSequence4 == null || charSequence4.length() == 0
                || charSequence5 == null || charSequence5.length() == 0) {
            View view = this.separator;
            if (view != null) {
                view.setVisibility(8);
            }
        }
        // Each button shows only with a non-empty label; e.g. setNegativeButton("", l) hides the
        // negative button and, by the check above, the separator.
        CharSequence charSequence6 = this.negativeButtonText;
        if (charSequence6 == null || charSequence6.length() == 0) {
            Button button5 = this.negativeButton;
            if (button5 != null) {
                button5.setVisibility(8);
            }
        } else {
            Button button6 = this.negativeButton;
            if (button6 != null) {
                button6.setVisibility(0);
            }
        }
        CharSequence charSequence7 = this.positiveButtonText;
        if (charSequence7 == null || charSequence7.length() == 0) {
            Button button7 = this.positiveButton;
            if (button7 != null) {
                button7.setVisibility(8);
            }
        } else {
            Button button8 = this.positiveButton;
            if (button8 != null) {
                button8.setVisibility(0);
            }
        }
        // The parent builds the dialog from its own settings; the custom view is attached
        // afterwards.
        AlertDialog c2 = super.create();
        this.dialog = c2;
        if (c2 != null) {
            // No title bar; requested on the new dialog, before show adds its content.
            c2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and touches outside do not dismiss it; the buttons' handler does.
            c2.setCancelable(false);
        }
        // Same object as c2, so this check guards the setView call made on c2.
        Dialog dialog3 = this.dialog;
        if (dialog3 != null) {
            // The custom layout is the dialog's view; a content view set here would be replaced
            // when the dialog installs its own on show.
            c2.setView(inflate);
        }
        AlertDialog dialog4 = this.dialog;
        return dialog4;
    }

    @Override
    public void onClick(View view) {
        // A null view only dismisses; neither listener runs.
        if (view == null) {
            Dialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        } else {
            int id = view.getId();
            // Matched by id: negative and positive each dismiss then call their own listener, and
            // any other id does nothing.
            if (id != ViewIds.btnNegativeButton) {
                if (id == ViewIds.btnPositiveButton) {
                    Dialog dialog3 = this.dialog;
                    if (dialog3 != null) {
                        // Dismiss comes before the listener call, so the listener runs with the
                        // dialog already told to close.
                        dialog3.dismiss();
                    }
                    View.OnClickListener onClickListener = this.positiveListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            } else {
                Dialog dialog4 = this.dialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                View.OnClickListener onClickListener2 = this.negativeListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                }
            }
        }
    }
}
