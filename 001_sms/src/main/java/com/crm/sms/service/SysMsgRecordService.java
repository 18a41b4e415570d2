package com.crm.sms.service;

import com.crm.rely.backend.core.entity.system.sms.SysMsgRecordEntity;

import org.springframework.scheduling.annotation.Async;

/**
 * 短信记录
 */
public interface SysMsgRecordService {

    /**
     *  发送短信
     */
    @Async("taskExecutor")
    void send(SysMsgRecordEntity entity) throws Exception;
    
}
