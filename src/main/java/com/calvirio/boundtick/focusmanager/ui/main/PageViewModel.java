/*
 * Holds a section index as LiveData and derives a text LiveData that maps each index to a
 * greeting, so 2 becomes "Hello world from section: 2".
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public class PageViewModel extends ViewModel {

    private MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();
    private LiveData<String> textLiveData = Transformations.map(this.indexLiveData,
            input -> "Hello world from section: " + input);

    public Integer getIndex() {
        // Returns null until setIndex is first called.
        return this.indexLiveData.getValue();
    }

    public LiveData<String> getText() {
        return this.textLiveData;
    }

    public void setIndex(int index) {
        // setValue must be called on the main thread. Observers of getText then receive the mapped
        // string.
        this.indexLiveData.setValue(index);
    }
}
