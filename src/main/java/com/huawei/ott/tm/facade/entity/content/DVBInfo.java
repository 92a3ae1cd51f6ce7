/*
 * Serializable holder for DVB tuning data: service, transport stream and original network IDs kept
 * as strings, satellite name and position, and integer frequency, symborate and polarity. Each
 * accessor reads or writes its field directly, with no range or format checks.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

public class DVBInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The network identifiers are stored as strings and are never parsed here, so leading zeros or
     * hexadecimal forms survive unchanged.
     */
    private String serviceId;

    private String transportStreamId;

    private String originalNetworkId;

    private String satelliteName;

    private String satellitePosition;

    /**
     * Frequency, symborate and polarity are ints, so an unset value reads as 0. No unit conversion
     * happens in this class.
     */
    private int frequency;

    private int symborate;

    private int polarity;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTransportStreamId() {
        return transportStreamId;
    }

    public void setTransportStreamId(String transportStreamId) {
        this.transportStreamId = transportStreamId;
    }

    public String getOriginalNetworkId() {
        return originalNetworkId;
    }

    public void setOriginalNetworkId(String originalNetworkId) {
        this.originalNetworkId = originalNetworkId;
    }

    public String getSatelliteName() {
        return satelliteName;
    }

    public void setSatelliteName(String satelliteName) {
        this.satelliteName = satelliteName;
    }

    public String getSatellitePosition() {
        return satellitePosition;
    }

    public void setSatellitePosition(String satellitePosition) {
        this.satellitePosition = satellitePosition;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getSymborate() {
        return symborate;
    }

    public void setSymborate(int symborate) {
        this.symborate = symborate;
    }

    public int getPolarity() {
        return polarity;
    }

    public void setPolarity(int polarity) {
        this.polarity = polarity;
    }

}
