/*
 * Holds a configuration response: an integer ok field plus a Data object with service endpoints,
 * agreement links, a time string and a nested SystemCfg of many further settings. These classes
 * only store values, with no parsing, validation or defaulting beyond Java's field defaults. Unset
 * objects, strings and lists stay null rather than empty, and int and long fields are 0. Setters
 * keep the references they receive and getters return those same objects, so a list obtained from
 * a getter is the stored one.
 */
package com.privilio.app.bean;

import java.util.List;

public class ConfigData {
    /**
     * Null until setData is called, so callers reading endpoints must check it before
     * dereferencing.
     */
    private Data data;
    /**
     * An int that reads 0 when never set; nothing in this class interprets its value.
     */
    private int ok;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public static class Data {
        /**
         * Endpoint strings are kept exactly as given, with no format checks. Callers that join
         * them with paths must handle separators themselves.
         */
        private String baseApi;
        private String baseUrl;
        private String cdn;
        /**
         * wss and the ws field declared further down are independent, and setting one leaves the
         * other unchanged.
         */
        private String wss;
        private String useragreement;
        private String privacyagreement;

        public String getUseragreement() {
            return useragreement;
        }

        public void setUseragreement(String useragreement) {
            this.useragreement = useragreement;
        }

        public String getPrivacyagreement() {
            return privacyagreement;
        }

        public void setPrivacyagreement(String privacyagreement) {
            this.privacyagreement = privacyagreement;
        }

        public String getWss() {
            return wss;
        }

        public void setWss(String wss) {
            this.wss = wss;
        }

        public String getCdn() {
            return cdn;
        }

        public void setCdn(String cdn) {
            this.cdn = cdn;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getBaseApi() {
            return baseApi;
        }

        public void setBaseApi(String baseApi) {
            this.baseApi = baseApi;
        }

        /**
         * These four fields are declared after the accessors above but belong to the same Data
         * object and follow the same null-until-set rule.
         */
        private String ws;
        /**
         * Declared as int, so an absent value reads as 0 rather than null.
         */
        private int wsSvid;
        /**
         * This time is a String, while SystemCfg.time is a long; the two are separate fields and
         * are never converted into each other.
         */
        private String time;
        private SystemCfg systemCfg;

        public String getWs() {
            return ws;
        }

        public void setWs(String ws) {
            this.ws = ws;
        }

        public int getWsSvid() {
            return wsSvid;
        }

        public void setWsSvid(int wsSvid) {
            this.wsSvid = wsSvid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public SystemCfg getSystemCfg() {
            return systemCfg;
        }

        public void setSystemCfg(SystemCfg systemCfg) {
            this.systemCfg = systemCfg;
        }

        /**
         * Mixes private fields with package-private ones. Package-private fields can also be read
         * and written directly by other classes in com.privilio.app.bean, bypassing the setters.
         * No accessor enforces ranges or non-null values.
         */
        public static class SystemCfg {
            /**
             * Declared as a long, so it is 0 when unset, unlike the String time field in Data.
             */
            long time;
            private int _id;
            /**
             * List fields store the reference passed to their setter, so later changes a caller
             * makes to that list show through the getter.
             */
            List<String> customIds;
            String extract;
            String extractWmode;
            String mlogWmode;
            String diamWmode;
            /**
             * Like most settings in SystemCfg this is a String, so any caller that needs a number
             * must convert it and handle a null or empty value.
             */
            String ratioCoins;
            /**
             * ratio and ratioCoins are distinct String fields, each with its own getter and
             * setter; neither is computed from the other.
             */
            private String ratio;
            List<String> partyReward;
            String partyCancelWmode;
            String partySignDis;
            String partyCancelPer;
            String partyBeforeLmt;
            String partyOffLmt;
            String partyCloseSignLmt;
            String partyOutLmt;
            List<String> partyLang;
            List<String> partyFront;
            String partyWmode;
            String partyMinReward;
            /**
             * jiuingIndex, jiuingLang, helloLang and jiuingTime are private, so other classes in
             * the package can reach them only through their accessors.
             */
            private List<String> jiuingIndex;
            private List<String> jiuingLang;
            List<String> jiuingBgm;
            private List<String> helloLang;
            /**
             * jiuingTime has its setter here and its getter at the end of the class, and is kept
             * as a String like the other time-limit style settings.
             */
            private String jiuingTime;
            String jiuinginto;
            String topupAgreement;
            String partyDoneLmt;
            String secureUrl;

            /**
             * Stored and returned unchanged; nothing here checks that the string is a valid
             * address.
             */
            public void setSecureUrl(String secureUrl) {
                this.secureUrl = secureUrl;
            }

            public String getSecureUrl() {
                return secureUrl;
            }

            public void setPartyDoneLmt(String partyDoneLmt) {
                this.partyDoneLmt = partyDoneLmt;
            }

            public String getPartyDoneLmt() {
                return partyDoneLmt;
            }

            public void setJiuingBgm(List<String> jiuingBgm) {
                this.jiuingBgm = jiuingBgm;
            }

            public List<String> getJiuingBgm() {
                return jiuingBgm;
            }

            public void setJiuinginto(String jiuinginto) {
                this.jiuinginto = jiuinginto;
            }

            public String getJiuinginto() {
                return jiuinginto;
            }

            public String getTopupAgreement() {
                return topupAgreement;
            }

            public void setTopupAgreement(String topupAgreement) {
                this.topupAgreement = topupAgreement;
            }


            /**
             * The setter for _id is here and its getter is further down; the field is private, so
             * these accessors are the only way in.
             */
            public void set_id(int _id) {
                this._id = _id;
            }

            public void setJiuingIndex(List<String> jiuingIndex) {
                this.jiuingIndex = jiuingIndex;
            }

            public void setJiuingLang(List<String> jiuingLang) {
                this.jiuingLang = jiuingLang;
            }


            /**
             * helloLang, like the other lists, is null rather than empty when never set.
             */
            public void setHelloLang(List<String> helloLang) {
                this.helloLang = helloLang;
            }

            public List<String> getHelloLang() {
                return helloLang;
            }

            public void setJiuingTime(String jiuingTime) {
                this.jiuingTime = jiuingTime;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public String getRatioCoins() {
                return ratioCoins;
            }

            public void setRatioCoins(String ratioCoins) {
                this.ratioCoins = ratioCoins;
            }

            public String getDiamWmode() {
                return diamWmode;
            }

            public void setDiamWmode(String diamWmode) {
                this.diamWmode = diamWmode;
            }

            public String getMlogWmode() {
                return mlogWmode;
            }

            public void setMlogWmode(String mlogWmode) {
                this.mlogWmode = mlogWmode;
            }

            public String getExtractWmode() {
                return extractWmode;
            }

            public void setExtractWmode(String extractWmode) {
                this.extractWmode = extractWmode;
            }

            public String getExtract() {
                return extract;
            }

            public void setExtract(String extract) {
                this.extract = extract;
            }

            public List<String> getCustomIds() {
                return customIds;
            }

            public void setCustomIds(List<String> customIds) {
                this.customIds = customIds;
            }

            public List<String> getPartyLang() {
                return partyLang;
            }

            public void setPartyLang(List<String> partyLang) {
                this.partyLang = partyLang;
            }

            public List<String> getPartyFront() {
                return partyFront;
            }

            public void setPartyFront(List<String> partyFront) {
                this.partyFront = partyFront;
            }

            public String getPartyMinReward() {
                return partyMinReward;
            }

            public void setPartyMinReward(String partyMinReward) {
                this.partyMinReward = partyMinReward;
            }

            public String getPartyWmode() {
                return partyWmode;
            }

            public void setPartyWmode(String partyWmode) {
                this.partyWmode = partyWmode;
            }

            public List<String> getPartyReward() {
                return partyReward;
            }

            public void setPartyReward(List<String> partyReward) {
                this.partyReward = partyReward;
            }

            public String getPartyCancelWmode() {
                return partyCancelWmode;
            }

            public void setPartyCancelWmode(String partyCancelWmode) {
                this.partyCancelWmode = partyCancelWmode;
            }

            public String getPartySignDis() {
                return partySignDis;
            }

            public void setPartySignDis(String partySignDis) {
                this.partySignDis = partySignDis;
            }

            public String getPartyCancelPer() {
                return partyCancelPer;
            }

            public void setPartyCancelPer(String partyCancelPer) {
                this.partyCancelPer = partyCancelPer;
            }

            public String getPartyBeforeLmt() {
                return partyBeforeLmt;
            }

            public void setPartyBeforeLmt(String partyBeforeLmt) {
                this.partyBeforeLmt = partyBeforeLmt;
            }

            public String getPartyOffLmt() {
                return partyOffLmt;
            }

            public void setPartyOffLmt(String partyOffLmt) {
                this.partyOffLmt = partyOffLmt;
            }

            public String getPartyCloseSignLmt() {
                return partyCloseSignLmt;
            }

            public void setPartyCloseSignLmt(String partyCloseSignLmt) {
                this.partyCloseSignLmt = partyCloseSignLmt;
            }

            public String getPartyOutLmt() {
                return partyOutLmt;
            }

            public void setPartyOutLmt(String partyOutLmt) {
                this.partyOutLmt = partyOutLmt;
            }

            /**
             * Returns 0 when no value was ever set.
             */
            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int get_id() {
                return _id;
            }

            /**
             * The getters for jiuingIndex, jiuingLang and jiuingTime are grouped here, apart from
             * their setters, and return the stored objects or null.
             */
            public List<String> getJiuingIndex() {
                return jiuingIndex;
            }

            public List<String> getJiuingLang() {
                return jiuingLang;
            }

            public String getJiuingTime() {
                return jiuingTime;
            }
        }
    }
}
