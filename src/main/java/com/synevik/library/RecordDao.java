/*
 * Contract to save or load a StoredRecord, find one by id, or list those under a parent id.
 */
package com.synevik.library;

import java.util.List;

public interface RecordDao {

    void save(StoredRecord record);

    StoredRecord load();

    StoredRecord findById(Integer id);

    List<StoredRecord> findAllByParent(Integer parentId);
}
