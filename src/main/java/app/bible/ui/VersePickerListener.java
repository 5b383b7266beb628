/*
 * Records a spinner choice by writing values[i] into target[0], so any code holding the same array
 * sees the latest selection.
 */
package app.bible.ui;

import android.view.View;
import android.widget.AdapterView;

public final class VersePickerListener implements AdapterView.OnItemSelectedListener {

    public final String[] target;

    public final String[] values;

    public VersePickerListener(String[] targets,String[] values) {
        this.target = targets;
        this.values = values;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes values directly, so values must match the adapter's order; a
        // position outside the array throws ArrayIndexOutOfBoundsException.
        String selected = this.values[i];
        this.target[0] = selected;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
