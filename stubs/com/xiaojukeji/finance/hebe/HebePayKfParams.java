// Stands in for the month-pay (finance) SDK's pay parameters (com.xiaojukeji.finance.hebe).
package com.xiaojukeji.finance.hebe;

public final class HebePayKfParams {
    public final String merchantId, orderId, bizInfo;
    public final long actualAmount;
    public String utmSource, utmMedium, utmCampaign, utmContent, channelId, contractInfo;

    private HebePayKfParams(Builder b) {
        merchantId = b.merchantId;
        orderId = b.orderId;
        bizInfo = b.bizInfo;
        actualAmount = b.actualAmount;
        utmSource = b.utmSource;
        utmMedium = b.utmMedium;
        utmCampaign = b.utmCampaign;
        utmContent = b.utmContent;
        channelId = b.channelId;
        contractInfo = b.contractInfo;
    }

    public static final class Builder {
        final String merchantId, orderId, bizInfo;
        final long actualAmount;
        String utmSource, utmMedium, utmCampaign, utmContent, channelId, contractInfo;

        public Builder(String merchantId, String orderId, String bizInfo, long actualAmount) {
            this.merchantId = merchantId;
            this.orderId = orderId;
            this.bizInfo = bizInfo;
            this.actualAmount = actualAmount;
        }

        public Builder setUtmSource(String v) { utmSource = v; return this; }
        public Builder setUtmMedium(String v) { utmMedium = v; return this; }
        public Builder setUtmCampaign(String v) { utmCampaign = v; return this; }
        public Builder setUtmContent(String v) { utmContent = v; return this; }
        public Builder setChannelId(String v) { channelId = v; return this; }
        public Builder setContractInfo(String v) { contractInfo = v; return this; }

        public HebePayKfParams build() {
            return new HebePayKfParams(this);
        }
    }
}
