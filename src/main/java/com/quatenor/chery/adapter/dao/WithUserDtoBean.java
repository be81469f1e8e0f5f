/*
 * Groups a NewClientFollowBean, an exhibition id string and a ClientWithUserDto into one object,
 * with plain getters and setters and no logic.
 */
package com.quatenor.chery.adapter.dao;

import com.quatenor.chery.bean.ClientWithUserDto;
import com.quatenor.chery.bean.NewClientFollowBean;

public class WithUserDtoBean {

    /**
     * Fields are package-private and start null, so code in the same package can set them without
     * the setters, and readers must allow for any of the three being unset.
     */
    NewClientFollowBean leadClientFollow;
    String leadExhibitionId;
    ClientWithUserDto leadClientWithUserDto;

    public NewClientFollowBean getLeadClientFollow() {
        return leadClientFollow;
    }

    public void setLeadClientFollow(NewClientFollowBean leadClientFollow) {
        this.leadClientFollow = leadClientFollow;
    }

    public String getLeadExhibitionId() {
        return leadExhibitionId;
    }

    public void setLeadExhibitionId(String leadExhibitionId) {
        this.leadExhibitionId = leadExhibitionId;
    }

    public ClientWithUserDto getLeadClientWithUserDto() {
        return leadClientWithUserDto;
    }

    public void setLeadClientWithUserDto(ClientWithUserDto leadClientWithUserDto) {
        this.leadClientWithUserDto = leadClientWithUserDto;
    }
}
