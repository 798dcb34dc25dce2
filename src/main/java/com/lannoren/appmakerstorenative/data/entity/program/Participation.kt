/*
 * ParticipationsList gives lists of Participation a concrete ArrayList type.
 */
package com.lannoren.appmakerstorenative.data.entity.program

class Participation {
    class ParticipationsList : ArrayList<Participation>()
}
