/*
 * Bundles one follow-up entry, one editable client profile and an exhibition id string into a
 * single holder. Its fields are package-private with plain accessors, and any of them may be null
 * until set.
 */
package com.quatenor.chery.bean;

public class UpdateWithUserDtoBean {
    ClientFollowBean leadClientFollow;
    UpdateClientWithUserDto leadClientWithUserDto;
   /**
    * A String, whereas CarCalculationRecordsBean.exhibitionId is Object.
    */
   String leadExhibitionId;

    public ClientFollowBean getLeadClientFollow() {
        return leadClientFollow;
    }

    public void setLeadClientFollow(ClientFollowBean leadClientFollow) {
        this.leadClientFollow = leadClientFollow;
    }

    public String getLeadExhibitionId() {
        return leadExhibitionId;
    }

    public void setLeadExhibitionId(String leadExhibitionId) {
        this.leadExhibitionId = leadExhibitionId;
    }

    public UpdateClientWithUserDto getLeadClientWithUserDto() {
        return leadClientWithUserDto;
    }

    public void setLeadClientWithUserDto(UpdateClientWithUserDto leadClientWithUserDto) {
        this.leadClientWithUserDto = leadClientWithUserDto;
    }
}
