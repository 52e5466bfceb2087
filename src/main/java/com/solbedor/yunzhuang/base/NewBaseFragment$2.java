package com.solbedor.yunzhuang.base;

class NewBaseFragment$2 implements Runnable {
    Runnable callback;
    NewBaseFragment fragment;

    @Override
    public void run() {
        // Runs the callback only while the fragment is still added to its host.
        if (!this.fragment.isAdded()) {
            return;
        }
        this.callback.run();
    }
}
