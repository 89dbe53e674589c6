/*
 * A batch of QR code entries with their validity seconds, build time and cache flag.
 */
package com.synelio.nbsmt.core.businessmodules.subway.entity;

import java.util.List;

public class SubwayQRCodeCellList {

    public long EffectiveSeconds;
    public String TimeBeginBuild;
    public boolean Cache;
    public List<SubwayQRCodeCell> ListQRCodeDetail;
}
