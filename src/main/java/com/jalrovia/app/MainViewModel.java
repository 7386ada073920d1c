/*
 * Holds one app-wide LiveData stream of home-page refresh events. Each setter wraps a
 * RefreshState, plus a key and value for classify clicks, in a new RefreshStateBean and sets it as
 * the current value. getInstance creates the single instance on its first call.
 */
package com.jalrovia.app;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

public class MainViewModel {
    private MutableLiveData<RefreshStateBean> mRefreshState = new MutableLiveData<>();
    private static MainViewModel mMainViewModel;

    public static MainViewModel getInstance() {
        if (mMainViewModel == null) {
            mMainViewModel = new MainViewModel();
        }
        return mMainViewModel;
    }
    /**
     * Non-static inner class, so each bean keeps a reference to the MainViewModel that made it;
     * dictKey and dictValue stay null except for OTHER events.
     */
    public class RefreshStateBean{
        @SerializedName("state")
        public RefreshState state;
        @SerializedName("dictKey")
        public String dictKey;
        @SerializedName("dictValue")
        public String dictValue;
        public RefreshStateBean(RefreshState refreshState){
            this.state=refreshState;
        }
        public RefreshStateBean(RefreshState refreshState, String dictKey,String dictValue){
            this.state=refreshState;
            this.dictKey=dictKey;
            this.dictValue=dictValue;
        }
    }
    public enum RefreshState {
        START, SUCCESS, FAIL, COMPLETE,OTHER,CLASSIFY_HIDE,CLASSIFY_SHOW
    }

    public MutableLiveData<RefreshStateBean> getRefreshState() {
        return mRefreshState;
    }
    /**
     * setValue is LiveData's main-thread setter, so these methods must be called from the main
     * thread.
     */
    public void setStartRefresh(){
        getRefreshState().setValue(new RefreshStateBean(RefreshState.START));
    }
    public void setEndRefresh(){
        getRefreshState().setValue(new RefreshStateBean(RefreshState.COMPLETE));
    }


    public void setHomeClassifyClick(String key,String value){
        getRefreshState().setValue(new RefreshStateBean(RefreshState.OTHER,key,value));
    }
    public void setHomeClassifyHideOrShow(RefreshState state){
        getRefreshState().setValue(new RefreshStateBean(state));
    }
    private MainViewModel() {

    }

}
