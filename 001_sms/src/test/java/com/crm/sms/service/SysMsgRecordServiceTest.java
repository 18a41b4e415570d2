/*
 * Integration tests for SMS sending: a local gateway listens on port 8090, messages go onto queue
 * SMS.NEW or straight to the service, and each test polls the record table for the stored result.
 * Success needs MariaDB on localhost and a service posting to that gateway with account crm and
 * password crm123, since any other login gets code 101.
 */
package com.crm.sms.service;

import com.alibaba.fastjson.JSON;
import com.crm.rely.backend.core.entity.system.sms.SysMsgRecordEntity;
import com.crm.rely.backend.core.pojo.table.SysMsgRecordTable;
import com.crm.rely.backend.core.pojo.table.SysMsgTemplateTable;
import com.crm.sms.dao.repository.SysMsgRecordRepository;
import com.crm.sms.dao.repository.SysMsgTemplateRepository;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import stubs.SmsGateway;

import static org.junit.jupiter.api.Assertions.*;

/**
 * 短信发送
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/crm_sms_test?createDatabaseIfNotExist=true")
class SysMsgRecordServiceTest {

    @Autowired
    JmsTemplate jmsTemplate;
    @Autowired
    SysMsgRecordService sysMsgRecordService;
    @Autowired
    SysMsgRecordRepository sysMsgRecordRepository;
    @Autowired
    SysMsgTemplateRepository sysMsgTemplateRepository;
    @Autowired
    ThreadPoolTaskExecutor taskExecutor;

    @BeforeAll
    static void startGateway() throws Exception {
        SmsGateway.start(8090, "crm", "crm123");
    }

    @BeforeEach
    void clean() {
        // Clearing both tables keeps earlier rows out of records() and stops a template saved by
        // one test from filling another test's message.
        sysMsgRecordRepository.deleteAll();
        sysMsgTemplateRepository.deleteAll();
    }

    /**
     * Polls every 100 ms until at least count rows exist, giving up after 300 tries (about 30 s)
     * and returning whatever rows exist; get(0) on an empty result then fails with
     * IndexOutOfBoundsException.
     */
    List<SysMsgRecordTable> records(int count) throws InterruptedException {
        for (int i = 0; i < 300 && sysMsgRecordRepository.count() < count; i++) {
            Thread.sleep(100);
        }
        return sysMsgRecordRepository.findAll();
    }

    @Test
    void templateIsFilledSentAndRecorded() throws Exception {
        SysMsgTemplateTable template = new SysMsgTemplateTable();
        template.setCode("T1");
        template.setContent("T${code}");
        sysMsgTemplateRepository.save(template);
        // templateName T1 matches the saved template's code, so T${code} with code=1234 becomes
        // T1234.
        jmsTemplate.convertAndSend("SMS.NEW", "{\"templateName\":\"T1\",\"map\":{\"code\":\"1234\"},\"receive\":\"138\",\"smsSendEnum\":\"VERIFY\"}");
        SysMsgRecordTable record = records(1).get(0);
        assertEquals("T1234", record.getContent());
        assertEquals(1, record.getStatus());
    }

    @Test
    void ownContentIsSentWithoutOrWithUnknownTemplate() throws Exception {
        // An empty templateName and one naming no saved template both fall back to the message's
        // own content; the list check also expects a's row before b's.
        jmsTemplate.convertAndSend("SMS.NEW", "{\"templateName\":\"\",\"content\":\"a\",\"receive\":\"138\",\"smsSendEnum\":\"NOTICE\"}");
        jmsTemplate.convertAndSend("SMS.NEW", "{\"templateName\":\"NONE\",\"content\":\"b\",\"receive\":\"138\",\"smsSendEnum\":\"NOTICE\"}");
        assertEquals(List.of("a", "b"), records(2).stream().map(SysMsgRecordTable::getContent).toList());
    }

    @Test
    void failedDeliveryIsRetriedThreeTimesThenRecorded() throws Exception {
        long start = System.currentTimeMillis();
        // With no receive field the gateway answers 102, so the message is expected to be retried
        // and finally stored as a failure.
        jmsTemplate.convertAndSend("SMS.NEW", "{\"content\":\"c\",\"smsSendEnum\":\"NOTICE\"}");
        List<SysMsgRecordTable> records = records(1);
        // The 10 s lower bound shows the retries were delayed; records() waits only about 30 s, so
        // all retries must end within that.
        assertTrue(System.currentTimeMillis() - start >= 10000);
        assertEquals(0, records.get(0).getStatus());
        assertEquals("102", records.get(0).getErrorCode());
        assertEquals("手机号为空", records.get(0).getErrorMsg());
    }

    @Test
    void directSendRunsOnTaskExecutor() throws Exception {
        SysMsgRecordEntity entity = JSON.parseObject("{\"content\":\"d\",\"receive\":\"138\",\"smsSendEnum\":\"NOTICE\"}", SysMsgRecordEntity.class);
        long done = taskExecutor.getThreadPoolExecutor().getCompletedTaskCount();
        sysMsgRecordService.send(entity);
        assertEquals(1, records(1).get(0).getStatus());
        // The row can be saved before the task itself returns, so the pause lets the pool count
        // the task as completed.
        Thread.sleep(500);
        assertEquals(done + 1, taskExecutor.getThreadPoolExecutor().getCompletedTaskCount());
    }
}
