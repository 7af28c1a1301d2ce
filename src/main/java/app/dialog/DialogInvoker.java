/*
 * Kotlin no-argument function that builds a DecodeDialog with fixed sample text and shows it from
 * the given TestActivity. Kind 0 also sets a title and turns on showProgress; any other kind
 * leaves both unset. In both branches the negative button gets a DismissClickListener that holds
 * the same dialog, so pressing that button closes it.
 */
package app.dialog;

import com.selsaren.plugin_uikit.TestActivity;
import com.selsaren.plugin_uikit.alert.DecodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogInvoker implements Function0<Unit> {
    public final int kind;
    public final TestActivity activity;

    public DialogInvoker(TestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Only kind 0 is singled out; every other value takes the default branch.
        switch (this.kind) {
            case 0:
                TestActivity testActivity = this.activity;
                DecodeDialog obj = new DecodeDialog();
                obj.title = "this is title";
                obj.content = "Here’s to the crazy ones, the misfits, the rebels, the troublemakers Here’s to the crazy ones, the misfits, the rebels, the troublemakers...";
                obj.leftText = "action";
                obj.rightText = "action";
                obj.showProgress = true;
                // The listener is built from obj itself, so it has to be created after the dialog
                // exists and before show.
                obj.setNegativeButtonListener(new DismissClickListener(obj, 0));
                // Both branches use the fragment tag "1", so either variant is registered under
                // the same tag in the activity's fragment manager.
                obj.show(testActivity.getSupportFragmentManager(), "1");
                break;
            default:
                TestActivity testActivity2 = this.activity;
                DecodeDialog obj2 = new DecodeDialog();
                // No title or showProgress here, so those fields keep whatever defaults
                // DecodeDialog gives them.
                obj2.content = "Here’s to the crazy ones, the misfits, the rebels, the troublemakers Here’s to the crazy ones, the misfits, the rebels, the troublemakers...";
                obj2.leftText = "action";
                obj2.rightText = "action";
                obj2.setNegativeButtonListener(new DismissClickListener(obj2, 1));
                obj2.show(testActivity2.getSupportFragmentManager(), "1");
                break;
        }
        // Function0<Unit> must return Unit; showing the dialog is the only effect.
        return Unit.INSTANCE;
    }
}
