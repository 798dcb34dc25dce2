/*
 * ProgramsList is a concrete ArrayList subclass holding Program objects.
 */
package com.lannoren.appmakerstorenative.data.entity.program

class Program {
    class ProgramsList : ArrayList<Program>()
}
