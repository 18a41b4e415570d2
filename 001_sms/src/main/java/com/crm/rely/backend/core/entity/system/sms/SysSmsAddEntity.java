/*
 * Adds the gateway error code and text, a send time and an integer send type; inherited equals and
 * toString come from the parent's @Data and cover only the parent's fields.
 */
package com.crm.rely.backend.core.entity.system.sms;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 新增短信记录
 */
@Getter
@Setter
public class SysSmsAddEntity extends SysMsgRecordEntity {

    private String errorCode;

    private String errorMsg;

    private Date sendTime;

    private Integer sendType;
}
