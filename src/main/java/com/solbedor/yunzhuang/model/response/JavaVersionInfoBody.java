/*
 * Wraps a list of ResultBean entries, each holding a zhName, enName and version String; the outer
 * class holds only the list reference.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 后台各服务的版本信息。
 */
public class JavaVersionInfoBody implements Serializable {
    private List<ResultBean> result;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object; null until setResult runs.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String zhName;
        private String enName;
        private String version;

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
