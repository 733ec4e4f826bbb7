package com.huawei.hmf.tasks;

/** Stand-in for Huawei HMS's task success listener (Huawei hmf is not served). */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
