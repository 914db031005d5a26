/*
 * Groups three XiaoXiModel values, one each under activity, service and system, with getters,
 * setters and a toString that prints all three.
 */
package com.garrovia.ld.dahuangfeng.model;

public class XiaoXiMainModel {

    private XiaoXiModel activity;
    private XiaoXiModel service;
    private XiaoXiModel system;

    public XiaoXiModel getActivity() {
        return activity;
    }

    public void setActivity(XiaoXiModel activity) {
        this.activity = activity;
    }

    public XiaoXiModel getService() {
        return service;
    }

    public void setService(XiaoXiModel service) {
        this.service = service;
    }

    public XiaoXiModel getSystem() {
        return system;
    }

    public void setSystem(XiaoXiModel system) {
        this.system = system;
    }

    /**
     * Each field goes through string concatenation, so a null field prints as "null" instead of
     * throwing.
     */
    @Override
    public String toString() {
        return "XiaoXiMainModel{" +
                "activity=" + activity +
                ", service=" + service +
                ", system=" + system +
                '}';
    }
}
