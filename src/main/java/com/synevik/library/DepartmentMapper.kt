package com.synevik.library

/** Turns the help API's departments into the picker's items, in order. */
class DepartmentMapper {
    fun map(departments: List<Department>): List<DepartmentItem> =
        departments.map { DepartmentItem(it.id, it.name) }
}
