// Stand-in for androidx.lifecycle.MutableLiveData (served) under its R8 name.
package androidx.lifecycle;

public class y_2 extends MutableLiveData<Object> {
    public void h(Object value) { postValue(value); }
}
