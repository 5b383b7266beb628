/*
 * Handles a click in one of three ways, chosen by the mode given at construction. Mode 0 resets
 * the text-to-speech rate and pitch, and mode 1 starts a search from a dialog's text field. Every
 * other mode, including the 2 set by the two-argument constructor, reflectively calls a named
 * public method taking a View on the first suitable context above the clicked view. The untyped
 * fields are cast differently in each mode, so callers must pass the types that mode expects.
 */
package app.bible.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActionClickListener
        implements View.OnClickListener
{
    public final int mode;

    /**
     * In the reflective branch, context and handler start null. The first click fills them with
     * the context that owns the method and the cached Method, so later clicks skip the lookup.
     */
    public Context context;
    public final View view;
    public final Object data;
    public Object handler;

    public ActionClickListener(AppCompatActivity noteActionListener, TextView textView, Object obj, Object obj2, int mode)
    {
        this.mode = mode;
        context = noteActionListener;
        view = textView;
        data = obj;
        handler = obj2;
    }

    public void onClick(final View v)
    {
        switch (mode) {
            default: {
                if (handler == null) {
                    Context current = view.getContext();
                    String methodName = (String) data;
                    // Walks from the view's context through each ContextWrapper's base context and
                    // stops after the first context that is not a wrapper. Restricted contexts are
                    // skipped, and getMethod finds only public methods, including inherited ones.
                    for (; current != null; current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null) {
                        try {
                            if (!current.isRestricted()) {
                                Method method = current.getClass().getMethod(methodName, View.class);
                                if (method != null) {
                                    handler = method;
                                    context = current;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {}
                    }

                    // No context in the chain declares the handler method
                    if (handler == null) {
                        int id = view.getId();
                        // -1 is View.NO_ID, so only views with an id add their resource entry name
                        // to the error message.
                        String label = id == -1 ? "" : " with id '" + view.getContext().getResources().getResourceEntryName(id) + "'";
                        throw new IllegalStateException("Could not find method " + methodName + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + view.getClass() + label);
                    }
                }

                // Invocation failures are rethrown unchecked. IllegalAccessException is wrapped
                // when the method is not accessible, and InvocationTargetException wraps whatever
                // the handler itself threw.
                try {
                    ((Method) handler).invoke(context, v);
                    return;
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", ex);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            }
            // The reset expects these types: context is a BookViewer, view shows the pitch, data
            // is the TextView showing the rate, and handler is the preferences store. The values
            // are saved rounded to one decimal before speech restarts with them.
            case 0: {
                BookViewer bookViewer = (BookViewer) context;
                bookViewer.speechRate = (float) 0.7;
                bookViewer.voicePitch = (float) 1;
                ((TextView) view).setText(BookViewer.roundToOneDecimal(bookViewer.voicePitch) + "f");
                ((TextView) data).setText(BookViewer.roundToOneDecimal(bookViewer.speechRate) + "f");
                SharedPreferences.Editor editor = ((SharedPreferences) handler).edit();
                editor.putFloat("voicePitch", (float) BookViewer.roundToOneDecimal(bookViewer.voicePitch));
                editor.putFloat("speechRate", (float) BookViewer.roundToOneDecimal(bookViewer.speechRate));
                editor.apply();
                BookViewer.restartSpeech(bookViewer);
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) context;
                // view is the query field, data is a String array whose first element is the third
                // search argument, and handler is the dialog to dismiss. An empty query only shows
                // a toast and leaves the dialog open, while a query of spaces is still searched.
                String query = ((TextInputEditText) view).getText().toString();
                if (query.equals("")) {
                    Toast.makeText(mainActivity, "Search input is empty", Toast.LENGTH_SHORT).show();
                } else {
                    new SearchRequest(mainActivity, query).execute(query, mainActivity.selectedVersion, ((String[]) data)[0]);
                    Toast.makeText(mainActivity, "Searching....", Toast.LENGTH_SHORT).show();
                    ((AppCompatDialog) handler).dismiss();
                }
                break;
            }
        }
    }

    /**
     * mode 2 falls through to the reflective default branch, and handler and context stay null
     * until the first click resolves them.
     */
    public ActionClickListener(View view, String methodName)
    {
        mode = 2;
        this.view = view;
        data = methodName;
    }
}
