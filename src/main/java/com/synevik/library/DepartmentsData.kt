package com.synevik.library

/** The support departments of the application, and those with an agent online now. */
data class DepartmentsData(
    val departments: List<Department> = emptyList(),
    val onlineDepartments: List<Department> = emptyList()
)

/** One support department a new chat can go to. */
data class Department(
    val id: Int = 0,
    val name: String = ""
)
