package com.solbedor.yunzhuang.base;

class NewBaseFragment$1 implements Runnable {
    Runnable callback;
    NewBaseFragment fragment;

    @Override
    public void run() {
        // Skips the callback once the fragment is no longer added to its host.
        if (!this.fragment.isAdded()) {
            return;
        }
        this.callback.run();
    }
}
