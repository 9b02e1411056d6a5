package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.rx.NetRequests;
import runtime.ArgChecker;

abstract public class BaseViewModel extends AndroidViewModel {

    /**
     * Requests to cancel in onCleared. The list exists before initialize() runs, so initialize()
     * can already add to it.
     */
    @NotNull
    public List<NetRequests> disposables = new ArrayList<>();

    public BaseViewModel(@NotNull Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
        ArgChecker.checkNotNull(application, "application");
        // Runs before any subclass field initializer or constructor body, so subclass fields are
        // still unset inside initialize().
        this.initialize();
    }


    abstract public void initialize()
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    // 取消并清空所有未完成的请求
    @Override
    public void onCleared() {
        // Cancels every request, then empties the list, so a second onCleared cancels nothing
        // twice.
        if(!this.disposables.isEmpty()){
            for(var rx : this.disposables){
                rx.clear();
            }
            this.disposables.clear();
        }
    }
}
