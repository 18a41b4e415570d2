package com.crm.rely.backend.dao.repository;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 仓库基类
 */
public interface BaseRepository<T> extends JpaRepository<T, Long> {
}
