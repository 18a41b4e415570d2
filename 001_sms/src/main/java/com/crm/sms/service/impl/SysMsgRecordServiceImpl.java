/*
 * Takes SMS requests as JSON from the "SMS.NEW" JMS queue and sends each one to the configured
 * HTTP endpoint. On the first attempt, init renders the message content from a stored template.
 * After each attempt, send either puts the message back on the same queue with a delay or saves a
 * final record. A counter that travels inside the message links the attempts, so content is
 * rendered only once and retries stop after a fixed number of tries.
 */
package com.crm.sms.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.crm.rely.backend.core.entity.system.sms.SmsRequestEntity;
import com.crm.rely.backend.core.entity.system.sms.SmsResponseEntity;
import com.crm.rely.backend.core.entity.system.sms.SysMsgRecordEntity;
import com.crm.rely.backend.core.entity.system.sms.SysSmsAddEntity;
import com.crm.rely.backend.core.pojo.table.SysMsgRecordTable;
import com.crm.rely.backend.core.pojo.table.SysMsgTemplateTable;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.util.HttpUtil;
import com.crm.rely.backend.util.TemplateUtil;
import com.crm.sms.dao.repository.SysMsgRecordRepository;
import com.crm.sms.dao.repository.SysMsgTemplateRepository;
import com.crm.sms.property.SmsConfigureProperty;
import com.crm.sms.service.SysMsgRecordService;
import com.google.common.base.Strings;

import java.util.Date;

import org.jsoup.Connection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 短信记录
 */
@Service
public class SysMsgRecordServiceImpl implements SysMsgRecordService {

    /**
     *  日志管理
     */
    Logger logger = LoggerFactory.getLogger(SysMsgRecordServiceImpl.class);

    /**
     *  短信记录
     */
    @Autowired
    private SysMsgRecordRepository sysMsgRecordRepository;

    /**
     *  短信模板
     */
    @Autowired
    private SysMsgTemplateRepository sysMsgTemplateRepository;

    /**
     *  短信配置
     */
    @Autowired
    SmsConfigureProperty smsConfigure;

    @Autowired
    private MqSendService mqSendService;

    /**
     *  企业短信接受
     */
    @Transactional(rollbackFor = Exception.class)
    @JmsListener(destination = "SMS.NEW")
    public void getActiveMqLog(String content) throws Exception {
        System.out.println(content);
        // Both new requests and requeued retries arrive here, and a retry already carries its
        // incremented sendFrequency.
        SysMsgRecordEntity sysSmsEntity = JSON.parseObject(content, SysMsgRecordEntity.class);
        send(sysSmsEntity);
    }

    /**
     * 发送短信
     *
     * @param entity
     */
    @Override
    public void send(SysMsgRecordEntity entity) throws Exception {
        // A null counter marks a first attempt. Setting it to 0 lets init render the content and
        // lets the later increment work.
        if (entity.getSendFrequency() == null) {
            entity.setSendFrequency(0);
        }

        init(entity);

        String smsSingleRequestServerUrl = smsConfigure.getUrl();
        SmsRequestEntity smsRequest = new SmsRequestEntity();
        // Copies the configuration's same-named properties onto the request. The message text and
        // mobile number are then taken from the entity.
        BeanUtils.copyProperties(smsConfigure, smsRequest);
        smsRequest.setMsg(entity.getContent());

        smsRequest.setMobile(entity.getReceive());

        String requestJson = JSON.toJSONString(smsRequest);

        Connection.Response response = HttpUtil.post(smsSingleRequestServerUrl, requestJson);
        SmsResponseEntity smsResponse = JSON.parseObject(response.body(), SmsResponseEntity.class);
        // Only the provider code "0" counts as success. Any other code is logged here and decides
        // between a retry and a saved failure below.
        if (!"0".equals(smsResponse.getCode())) {
            System.out.println(JSON.toJSONString(entity, SerializerFeature.WriteDateUseDateFormat));

            logger.error(String.format("短信发送失败，失败状态码%s", smsResponse.getCode()));
        }

        // Trace for repeated failures: the counter goes 0→1 and the message is requeued, then 1→2
        // and it is requeued again, then 2→3 and a record is saved with status 0. That gives at
        // most three HTTP attempts per message.
        entity.setSendFrequency(entity.getSendFrequency() + 1);

        // 发送失败且发送次数少于3次时，延迟重新入队；否则保存发送记录
        if (entity.getSendFrequency()< 3 && !"0".equals(smsResponse.getCode())) {
            String content = JSON.toJSONString(entity, SerializerFeature.WriteDateUseDateFormat);
            // The requeued JSON carries the rendered content and the counter, delayed by 5000 ms.
            // No record is saved for this attempt.
            mqSendService.send("SMS.NEW", content, 5000L);
        } else {
            SysSmsAddEntity sysSmsAddEntity = new SysSmsAddEntity();
            BeanUtils.copyProperties(entity, sysSmsAddEntity);

            sysSmsAddEntity.setErrorCode(smsResponse.getCode());
            sysSmsAddEntity.setErrorMsg(smsResponse.getErrorMsg());
            sysSmsAddEntity.setSendTime(new Date());
            // The record combines the entity's fields with the provider's code and message, the
            // send time and the enum's code as the send type.
            sysSmsAddEntity.setSendType(entity.getSmsSendEnum().getCode());

            SysMsgRecordTable sysMsgRecordTable = new SysMsgRecordTable();
            BeanUtils.copyProperties(sysSmsAddEntity, sysMsgRecordTable);

            // Status 1 marks success. Status 0 marks a failure after the retries are used up.
            if ("0".equals(smsResponse.getCode())) {
                sysMsgRecordTable.setStatus(1);
            } else {
                sysMsgRecordTable.setStatus(0);
            }

            // When this runs through the listener, the save happens inside that transaction, which
            // rolls back on any exception.
            sysMsgRecordRepository.saveAndFlush(sysMsgRecordTable);
        }
    }

    private void init(SysMsgRecordEntity entity) {
        // A counter of 1 or more means a retry, whose content is already rendered.
        if (entity.getSendFrequency() != null && entity.getSendFrequency()>= 1) {
            return;
        }

        String content;
        // templateName is looked up as a template code. If the name is blank or no template
        // matches, the entity's own content is used as the template text.
        if (!Strings.isNullOrEmpty(entity.getTemplateName())) {
            SysMsgTemplateTable sysMsgTemplateTable = sysMsgTemplateRepository.getFirstByCode(entity.getTemplateName());
            if (sysMsgTemplateTable!= null) {
                content = sysMsgTemplateTable.getContent();
            } else {
                content = entity.getContent();
            }
        } else {
            content =  entity.getContent();
        }

        // Placeholders in the chosen text are filled from the entity's map, and the result
        // replaces the content.
        entity.setContent(TemplateUtil.replace(content, entity.getMap()));
    }
}
