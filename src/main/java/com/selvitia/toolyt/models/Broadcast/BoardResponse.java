/*
 * Holds a board-related response decoded by Gson: a single board, a list of boards, board members
 * and non-board members, each list paired with its own count, plus a status code. The getters and
 * setters only read and write fields, and nothing ties a count to its list's size, so the two can
 * disagree.
 */
package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BoardResponse {
    @SerializedName("board")
    private Board board;

    private int nonBoardMemberCount;
    @SerializedName("nonBoardMember")
    private ArrayList<NonBoardMember> nonBoardMember;

    private int boardListCount;
    @SerializedName("boardList")
    private ArrayList<Board> boardList;
    private int status;
    /**
     * The JSON key is singular while the field and accessors are plural; renaming the field does
     * not change the key it reads.
     */
    @SerializedName("boardMember")
    private ArrayList<BoardMember> boardMembers;
    private int boardMemberCount;

    public Board getBoard() {
        return board;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public int getNonBoardMemberCount() {
        return nonBoardMemberCount;
    }

    public void setNonBoardMemberCount(int nonBoardMemberCount) {
        this.nonBoardMemberCount = nonBoardMemberCount;
    }

    public ArrayList<NonBoardMember> getNonBoardMember() {
        return nonBoardMember;
    }

    public void setNonBoardMember(ArrayList<NonBoardMember> nonBoardMember) {
        this.nonBoardMember = nonBoardMember;
    }

    public int getBoardListCount() {
        return boardListCount;
    }

    public void setBoardListCount(int boardListCount) {
        this.boardListCount = boardListCount;
    }

    public ArrayList<Board> getBoardList() {
        return boardList;
    }

    public void setBoardList(ArrayList<Board> boardList) {
        this.boardList = boardList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<BoardMember> getBoardMembers() {
        return boardMembers;
    }

    public void setBoardMembers(ArrayList<BoardMember> boardMembers) {
        this.boardMembers = boardMembers;
    }

    public int getBoardMemberCount() {
        return boardMemberCount;
    }

    public void setBoardMemberCount(int boardMemberCount) {
        this.boardMemberCount = boardMemberCount;
    }
}
